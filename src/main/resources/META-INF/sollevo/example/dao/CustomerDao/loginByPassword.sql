select * from Customer where email = /* email */'a@example.com' and password = /* password */'secret'
